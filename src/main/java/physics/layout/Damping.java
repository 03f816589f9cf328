package physics.layout;

public interface Damping
{
	boolean accepts(Simulation simulation);
	double weightOf(Simulation simulation);
}
