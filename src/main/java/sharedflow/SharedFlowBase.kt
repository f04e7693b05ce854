package sharedflow

import flowstate.FlowSlot

/*
 * Keeps the subscriber slots of a flow in an array and counts the subscribers holding one.
 */

abstract class SharedFlowBase {
    var slots: Array<SharedFlowSlot?>? = null

    var subscriberCount = 0 // number of subscribers
    var nextSlotIndex = 0


    // releases a slot held by a subscriber
    fun freeSlot(slot: FlowSlot) = synchronized(this) {
        // Runs under the lock on this object, so the count and the index always change together.
        subscriberCount--
        // Reset the nextSlotIndex if we free the last slot
        if (subscriberCount == 0) nextSlotIndex = 0

        FlowSlot.valueUpdater.set(slot, null) // clear the value held by the slot
    }
}
