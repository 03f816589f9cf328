package app.table;

/**
 * Has no members; holding one is what lets ConfigurableItem create the shared ConfigRegistry2.
 */
final class AccessToken {
}
