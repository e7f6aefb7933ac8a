package app.solver;

public class VariablePool {

	/**
	 * Variables indexed by their id.
	 */
	public SolverVariable[] variables = new SolverVariable[32];
}
