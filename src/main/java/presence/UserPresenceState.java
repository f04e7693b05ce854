package presence;

/** Whether the user is at the unlocked screen (ReceiverDispatcher kind 11). */
public final class UserPresenceState {
    public boolean present = true;
}
