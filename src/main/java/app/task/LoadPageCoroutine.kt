package app.task

import y3.LoadRequest

/**
 * Each load() call asks the loader again with the same request.
 */
class LoadPageCoroutine(
    private val source: TaskSource,
    private val request: LoadRequest,
) {
    /**
     * Hands the request to the source's loader and returns its result.
     */
    suspend fun load() = source.loader.s(request)
}
