package app.table;

/**
 * Has no members; holding one is what lets ConfigurableItem create the shared
 * HandlerConfigRegistry.
 */
final class AccessToken {
}
