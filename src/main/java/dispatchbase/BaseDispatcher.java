package dispatchbase;

/** The ad object a StreamServer load runnable (kinds 0 to 3) works for (library glue). */
public interface BaseDispatcher {
}
