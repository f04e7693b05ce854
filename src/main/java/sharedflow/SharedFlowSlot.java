/*
 * Adds no members to FlowSlot; only the type is different.
 */
package sharedflow;

import flowstate.FlowSlot;

public class SharedFlowSlot extends FlowSlot {
}
