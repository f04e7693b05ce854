package flow;

import kotlinx.coroutines.flow.Flow;

/** A flow of a store's values (kotlinx Flow). */
public interface DataFlow extends Flow<Object> {
}
