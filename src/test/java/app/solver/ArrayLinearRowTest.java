/*
 * Unit tests for LinearRow.RowVariables, the list of variable and coefficient pairs in one solver
 * row, using a fresh VariablePool and row for each test. They check that entries stay sorted by
 * variable id, that zero and near-zero coefficients drop out, and that each variable's usageCount
 * and rows set follow its membership in the row. Substitution of another row, scaling, negation,
 * removal, clearing and growth past eight entries must each leave the expected ids and values.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayLinearRowTest {

	private final VariablePool pool = new VariablePool();
	private final LinearRow row = new LinearRow(pool);
	private final LinearRow.RowVariables vars = row.variables;

	/**
	 * Stores the variable in pool.variables at its own id, where later steps fetch it by id, so
	 * ids must fit the pool's array.
	 */
	private SolverVariable var(int id) {
		SolverVariable v = new SolverVariable();
		v.id = id;
		pool.variables[id] = v;
		return v;
	}

	/**
	 * Compares entries index by index, then checks that one index past the end yields null and 0.
	 */
	private void assertRow(int[] ids, float[] values) {
		assertEquals(ids.length, vars.getSize());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], vars.getVariable(i).id);
			assertEquals(values[i], vars.getValueAt(i), 0f);
		}
		assertNull(vars.getVariable(ids.length));
		assertEquals(0f, vars.getValueAt(ids.length), 0f);
	}

	@Test
	public void addValueKeepsIdsAscendingAndOverwrites() {
		SolverVariable a = var(1), b = var(2), c = var(3);
		vars.addValue(c, 2f);
		vars.addValue(a, 5f);
		vars.addValue(b, 1f);
		assertRow(new int[]{1, 2, 3}, new float[]{5f, 1f, 2f});
		assertTrue(c.rows.contains(row));

		vars.addValue(c, 4f);
		assertEquals(4f, vars.getValueOf(c), 0f);
		assertEquals(1, c.usageCount);
		assertEquals(3, vars.getSize());

		vars.addValue(b, 0f);
		assertFalse(vars.hasVariable(b));
		assertEquals(0, b.usageCount);
		assertRow(new int[]{1, 3}, new float[]{5f, 4f});
	}

	@Test
	public void addToValueAccumulatesAndSnapsToZero() {
		SolverVariable a = var(1), b = var(2), c = var(3);
		// 0.0005 counts as zero, so adding it to an absent variable leaves the row empty.
		vars.addToValue(b, 0.0005f, true);
		assertEquals(0, vars.getSize());
		vars.addToValue(a, 1f, true);
		vars.addToValue(b, 0.5f, true);
		vars.addToValue(c, 3f, true);
		vars.addToValue(a, 2f, true);
		assertEquals(3f, vars.getValueOf(a), 0f);
		assertEquals(1, a.usageCount);

		// 0.5 minus 0.4995 leaves 0.0005, which snaps to zero and removes b. Its usageCount drops
		// to 0, but with false as the last argument b keeps this row in its rows set.
		vars.addToValue(b, -0.4995f, false);
		assertFalse(vars.hasVariable(b));
		assertEquals(0, b.usageCount);
		assertTrue(b.rows.contains(row));
		vars.addToValue(a, -3f, true);
		assertFalse(a.rows.contains(row));
		assertRow(new int[]{3}, new float[]{3f});
	}

	@Test
	public void addRowSubstitutesDefinition() {
		SolverVariable x = var(0), a = var(1), b = var(2), c = var(3);
		vars.addValue(x, 2f);
		vars.addValue(c, 1f);
		LinearRow definition = new LinearRow(pool);
		definition.variable = x;
		definition.variables.addValue(a, 3f);
		definition.variables.addValue(b, 1f);

		// Substitutes x = 3a + b into 2x + c. The call returns x's coefficient 2 and leaves 6a +
		// 2b + c. A second call returns 0 because x is no longer in the row.
		assertEquals(2f, vars.addRow(definition, true), 0f);
		assertRow(new int[]{1, 2, 3}, new float[]{6f, 2f, 1f});
		assertFalse(x.rows.contains(row));
		assertEquals(0f, vars.addRow(definition, true), 0f);
		assertEquals(3, vars.getSize());
	}

	@Test
	public void removeVariableAndClear() {
		SolverVariable a = var(1), b = var(2), c = var(3), d = var(4);
		vars.addValue(a, 1f);
		vars.addValue(b, 2f);
		vars.addValue(c, 3f);
		// Returns the removed coefficient, and 0 for a variable that is not in the row, such as d
		// below.
		assertEquals(2f, vars.removeVariable(b, false), 0f);
		assertTrue(b.rows.contains(row));
		assertEquals(0, b.usageCount);
		assertEquals(0f, vars.removeVariable(d, true), 0f);
		assertEquals(1f, vars.removeVariable(a, true), 0f);
		assertFalse(a.rows.contains(row));
		assertRow(new int[]{3}, new float[]{3f});

		vars.clear();
		assertEquals(0, vars.getSize());
		assertFalse(c.rows.contains(row));
		assertEquals(0f, vars.removeVariable(c, true), 0f);
	}

	@Test
	public void divideByAndNegate() {
		vars.addValue(var(1), 3f);
		vars.addValue(var(2), -6f);
		// Dividing by 3 turns 3 and -6 into 1 and -2, then negation flips both signs.
		vars.divideBy(3f);
		assertRow(new int[]{1, 2}, new float[]{1f, -2f});
		vars.negate();
		assertRow(new int[]{1, 2}, new float[]{-1f, 2f});
	}

	@Test
	public void growsPastEightAndReusesFreedSlots() {
		// Fills the eight initial slots with ids 0 to 7, each holding the value id + 1.
		for (int id = 0; id < 8; id++) {
			vars.addValue(var(id), id + 1);
		}
		vars.removeVariable(pool.variables[2], true);
		vars.removeVariable(pool.variables[4], true);
		vars.removeVariable(pool.variables[5], true);
		// 8 takes the freed tail slot, 9 and 10 the other freed slots while the tail slot is in
		// use, and 11, with all eight slots taken, grows the arrays.
		vars.addValue(var(8), 9f);
		vars.addToValue(var(9), 10f, true);
		vars.addValue(var(10), 11f);
		vars.addValue(var(11), 12f);
		assertRow(new int[]{0, 1, 3, 6, 7, 8, 9, 10, 11},
				new float[]{1f, 2f, 4f, 7f, 8f, 9f, 10f, 11f, 12f});

		// Nine inserts from id 20 down to 12 keep the row sorted. This gives 18 entries, with id
		// 12 at index 9 right after id 11, and id 20 last at index 17 with value 20.
		for (int id = 20; id > 11; id--) {
			vars.addToValue(var(id), id, true);
		}
		assertEquals(18, vars.getSize());
		assertSame(pool.variables[12], vars.getVariable(9));
		assertEquals(20f, vars.getValueAt(17), 0f);
	}
}
