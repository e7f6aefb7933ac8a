/*
 * Pairs a solver variable with its coefficient entries, which live in an ArrayLinearRow built from
 * this row and the shared VariablePool; RowVariables lists the operations on them.
 */
package app.solver;

/**
 * A row defines variable as the sum of its variables, each times its coefficient.
 */
public class LinearRow {

	public SolverVariable variable;
	public final RowVariables variables;

	public LinearRow(VariablePool pool) {
		// The entries receive this row before the constructor returns, while variable is still
		// null.
		variables = new ArrayLinearRow(this, pool);
	}

	public interface RowVariables {
		float getValueAt(int index);

		float addRow(LinearRow rowEntry, boolean removeFromDefinition);

		void addValue(SolverVariable variable, float value);

		void clear();

		int getSize();

		void addToValue(SolverVariable variable, float value, boolean removeFromDefinition);

		SolverVariable getVariable(int index);

		float getValueOf(SolverVariable v);

		float removeVariable(SolverVariable variable, boolean removeFromDefinition);

		boolean hasVariable(SolverVariable v);

		void divideBy(float amount);

		void negate();
	}
}
