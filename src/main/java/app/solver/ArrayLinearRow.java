/*
 * Holds one solver row's coefficients as a singly linked list threaded through three parallel
 * arrays of variable ids, values and next indices; head is the first node and -1 ends the list.
 * New nodes are linked after the last node seen with a smaller id, which keeps ids ascending when
 * the list already is. Removal marks a slot's id as -1, and tail and used decide where the next
 * node goes. The arrays double when no slot is free. Each insertion registers the row with its
 * variable through addToRow and raises usageCount, and removals undo both.
 */
package app.solver;

import java.util.Arrays;

public class ArrayLinearRow implements LinearRow.RowVariables {

	/**
	 * addToValue treats values within ±0.001 as zero.
	 */
	private static float EPSILON = 0.001f;
	/**
	 * Number of live nodes; every traversal stops after this many steps as well as at -1.
	 */
	int currentSize = 0;
	private int SIZE = 8;
	private SolverVariable candidate = null;
	private int[] TABvariables = new int[SIZE];
	private int[] TABnext = new int[SIZE];
	private float[] TABvalues = new float[SIZE];
	/**
	 * While used is false, this is the last slot handed out in sequence. Afterwards, it points at
	 * the most recently freed slot.
	 */
	private int tail = -1;
	private int head = -1;
	private final LinearRow currentRow;
	protected final VariablePool variablePool;


	/**
	 * Becomes true once sequential slots reach the end of the arrays or the list fills them. From
	 * then on, new nodes take freed slots, found either through tail or by a scan.
	 */
	private boolean used = false;

	ArrayLinearRow(LinearRow row, VariablePool pool) {
		currentRow = row;
		variablePool = pool;
	}

	@Override
	public float getValueAt(int index) {
		// The index counts positions in list order, not array slots; an index past the end gives
		// 0.
		int counted = 0;
		int current = head;
		while (current != -1 && counted < currentSize) {
			if (counted == index) {
				return TABvalues[current];
			}
			current = TABnext[current];
			counted++;
		}
		return 0;
	}

	@Override
	public float addRow(LinearRow rowEntry, boolean removeFromDefinition) {
		// Substitutes rowEntry's definition. It reads this row's coefficient c for
		// rowEntry.variable, removes that term, then adds c times each term of rowEntry. Example:
		// with 2·x here and rowEntry holding 3·y, this adds 6·y. Returns c.
		float value = getValueOf(rowEntry.variable);
		removeVariable(rowEntry.variable, removeFromDefinition);

		LinearRow.RowVariables rowVariables = rowEntry.variables;
		int rowVariablesSize = rowVariables.getSize();
		for (int i = 0; i < rowVariablesSize; i++) {
			SolverVariable variable = rowVariables.getVariable(i);
			addToValue(variable, rowVariables.getValueOf(variable) * value, removeFromDefinition);
		}
		return value;
	}

	@Override
	public final void addValue(SolverVariable variable, float value) {
		// A zero coefficient removes the term and always unregisters the row from the variable.
		if (value == 0) {
			removeVariable(variable, true);
			return;
		}
		// The first node of an empty list always goes in slot 0; tail advances only while slots
		// are still handed out in sequence.
		if (head == -1) {
			head = 0;
			TABvalues[head] = value;
			TABvariables[head] = variable.id;
			TABnext[head] = -1;
			variable.usageCount++;
			variable.addToRow(currentRow);
			currentSize++;
			if (!used) {
				tail++;
				if (tail >= TABvariables.length) {
					used = true;
					tail = TABvariables.length - 1;
				}
			}
			return;
		}
		int counted = 0;
		int current = head;
		int previous = -1;
		while (current != -1 && counted < currentSize) {
			// For an existing variable the value is overwritten; usageCount and the row
			// registration stay as they are.
			if (TABvariables[current] == variable.id) {
				TABvalues[current] = value;
				return;
			}
			if (TABvariables[current] < variable.id) {
				previous = current;
			}
			current = TABnext[current];
			counted++;
		}


		// Picks a slot: the next sequential one, or in reuse mode the slot at tail if it is freed;
		// otherwise an index past the end, which forces the scan or growth below.
		int index = tail + 1;
		if (used) {
			if (TABvariables[tail] == -1) {
				index = tail;
			} else {
				index = TABvariables.length;
			}
		}
		// The scan for a freed slot runs only while fewer live nodes than slots exist.
		if (index >= TABvariables.length && currentSize < TABvariables.length) {
			for (int i = 0; i < TABvariables.length; i++) {
				if (TABvariables[i] == -1) {
					index = i;
					break;
				}
			}
		}
		// Growth puts the new node at the old length and doubles the arrays: from 8 to 16, the
		// node goes in slot 8 and tail becomes 7, then 8 after the increment below. Arrays.copyOf
		// fills the new slots with 0.
		if (index >= TABvariables.length) {
			index = TABvariables.length;
			SIZE *= 2;
			used = false;
			tail = index - 1;
			TABvalues = Arrays.copyOf(TABvalues, SIZE);
			TABvariables = Arrays.copyOf(TABvariables, SIZE);
			TABnext = Arrays.copyOf(TABnext, SIZE);
		}


		TABvariables[index] = variable.id;
		TABvalues[index] = value;
		// Links the node after the chosen predecessor, or makes it the new head when no smaller id
		// was seen.
		if (previous != -1) {
			TABnext[index] = TABnext[previous];
			TABnext[previous] = index;
		} else {
			TABnext[index] = head;
			head = index;
		}
		variable.usageCount++;
		variable.addToRow(currentRow);
		currentSize++;
		if (!used) {
			tail++;
		}
		// A list that fills every slot switches to reuse mode.
		if (currentSize >= TABvariables.length) {
			used = true;
		}
		if (tail >= TABvariables.length) {
			used = true;
			tail = TABvariables.length - 1;
		}
	}

	@Override
	public final void clear() {
		int counted = 0;
		int current = head;
		while (current != -1 && counted < currentSize) {
			// Unregisters the row from each listed variable. usageCount and the array contents are
			// left as they are, and resetting head and currentSize makes the old slots
			// unreachable.
			SolverVariable variable = variablePool.variables[TABvariables[current]];
			if (variable != null) {
				variable.removeFromRow(currentRow);
			}
			current = TABnext[current];
			counted++;
		}
		head = -1;
		tail = -1;
		used = false;
		currentSize = 0;
	}

	@Override
	public int getSize() {
		return currentSize;
	}

	@Override
	public void addToValue(SolverVariable variable, float value,
						   boolean removeFromDefinition) {

		// Increments within ±EPSILON are ignored, so tiny contributions never create a node.
		if (value > -EPSILON && value < EPSILON) {
			return;
		}
		if (head == -1) {
			head = 0;
			TABvalues[head] = value;
			TABvariables[head] = variable.id;
			TABnext[head] = -1;
			variable.usageCount++;
			variable.addToRow(currentRow);
			currentSize++;
			if (!used) {
				tail++;
				if (tail >= TABvariables.length) {
					used = true;
					tail = TABvariables.length - 1;
				}
			}
			return;
		}
		int counted = 0;
		int current = head;
		int previous = -1;
		while (current != -1 && counted < currentSize) {
			if (TABvariables[current] == variable.id) {
				//MATCHED

				float newValue = TABvalues[current] + value;

				// A sum that falls within EPSILON snaps to 0 and the node is unlinked. Example:
				// 0.5 plus -0.4995 gives 0.0005, which becomes 0.
				if (newValue > -EPSILON && newValue < EPSILON) {
					newValue = 0;
				}
				TABvalues[current] = newValue;
				if (newValue == 0) {
					if (current == head) {
						head = TABnext[current];
					} else {
						TABnext[previous] = TABnext[current];
					}
					if (removeFromDefinition) {
						variable.removeFromRow(currentRow);
					}
					if (used) {
						tail = current;
					}
					variable.usageCount--;
					currentSize--;
				}
				return;
			}
			if (TABvariables[current] < variable.id) {
				previous = current;
			}
			current = TABnext[current];
			counted++;
		}

		int index = tail + 1;
		if (used) {
			if (TABvariables[tail] == -1) {
				index = tail;
			} else {
				index = TABvariables.length;
			}
		}
		if (index >= TABvariables.length && currentSize < TABvariables.length) {
			for (int i = 0; i < TABvariables.length; i++) {
				if (TABvariables[i] == -1) {
					index = i;
					break;
				}
			}
		}
		if (index >= TABvariables.length) {
			index = TABvariables.length;
			SIZE *= 2;
			used = false;
			tail = index - 1;
			TABvalues = Arrays.copyOf(TABvalues, SIZE);
			TABvariables = Arrays.copyOf(TABvariables, SIZE);
			TABnext = Arrays.copyOf(TABnext, SIZE);
		}

		TABvariables[index] = variable.id;
		TABvalues[index] = value;
		if (previous != -1) {
			TABnext[index] = TABnext[previous];
			TABnext[previous] = index;
		} else {
			TABnext[index] = head;
			head = index;
		}
		variable.usageCount++;
		variable.addToRow(currentRow);
		currentSize++;
		if (!used) {
			tail++;
		}
		if (tail >= TABvariables.length) {
			used = true;
			tail = TABvariables.length - 1;
		}
	}

	@Override
	public SolverVariable getVariable(int index) {
		int counted = 0;
		int current = head;
		while (current != -1 && counted < currentSize) {
			if (counted == index) {
				// Looks up the variable in the pool by its stored id; an index past the end gives
				// null.
				return variablePool.variables[TABvariables[current]];
			}
			current = TABnext[current];
			counted++;
		}
		return null;
	}

	@Override
	public final float getValueOf(SolverVariable v) {
		int counted = 0;
		int current = head;
		while (current != -1 && counted < currentSize) {
			if (TABvariables[current] == v.id) {
				return TABvalues[current];
			}
			current = TABnext[current];
			counted++;
		}
		return 0;
	}

	@Override
	public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
		// The candidate is dropped whenever its variable is removed, even from an empty list.
		if (candidate == variable) {
			candidate = null;
		}
		if (head == -1) return 0;
		int counted = 0;
		int current = head;
		int previous = -1;
		while (current != -1 && counted < currentSize) {
			if (TABvariables[current] == variable.id) {
				if (current == head) {
					head = TABnext[current];
				} else {
					TABnext[previous] = TABnext[current];
				}

				if (removeFromDefinition) {
					variable.removeFromRow(currentRow);
				}
				variable.usageCount--;
				currentSize--;
				// Frees the slot with -1, and in reuse mode points tail at it so the next
				// insertion takes it. The value array is untouched, so the removed coefficient can
				// still be returned.
				TABvariables[current] = -1;
				if (used) {
					tail = current;
				}
				return TABvalues[current];
			}
			// Unlike in the insert loops, previous here is always the immediate predecessor, which
			// the unlinking above needs.
			previous = current;
			current = TABnext[current];
			counted++;
		}
		return 0;
	}

	@Override
	public boolean hasVariable(SolverVariable v) {
		if (head == -1) return false;
		int counted = 0;
		int current = head;
		while (current != -1 && counted < currentSize) {
			if (TABvariables[current] == v.id) {
				return true;
			}
			current = TABnext[current];
			counted++;
		}
		return false;
	}

	@Override
	public void divideBy(float amount) {
		int counted = 0;
		int current = head;
		while (current != -1 && counted < currentSize) {
			// Dividing by 0 follows float rules and gives infinity or NaN.
			TABvalues[current] /= amount;
			current = TABnext[current];
			counted++;
		}

	}

	@Override
	public void negate() {
		int counted = 0;
		int current = head;
		while (current != -1 && counted < currentSize) {
			TABvalues[current] *= -1;
			current = TABnext[current];
			counted++;
		}
	}

	@Override
	public String toString() {
		String str = "";
		int counted = 0;
		int current = head;
		// Lists the nodes in list order as " -> value : variable", resolving each id through the
		// pool.
		while (current != -1 && counted < currentSize) {
			str += " -> ";
			str += TABvalues[current] + " : " + variablePool.variables[TABvariables[current]];
			current = TABnext[current];
			counted++;
		}
		return str;
	}
}
