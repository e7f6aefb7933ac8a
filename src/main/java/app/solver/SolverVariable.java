package app.solver;

import java.util.HashSet;
import java.util.Set;

public class SolverVariable {

	/**
	 * The index of this variable in VariablePool.variables.
	 */
	public int id = -1;
	/**
	 * How many rows hold a coefficient for this variable.
	 */
	public int usageCount = 0;
	/**
	 * The rows this variable is referenced from; a row is kept once however often it is added.
	 */
	final Set<LinearRow> rows = new HashSet<>();

	public void addToRow(LinearRow row) {
		rows.add(row);
	}

	public void removeFromRow(LinearRow row) {
		rows.remove(row);
	}
}
