/*
 * Lets a simulation ask whether to stop and what damping to apply.
 */
package physics.layout;

public interface Damping
{
	boolean shouldStop(Simulation simulation);
	double computeDamping(Simulation simulation);
}
