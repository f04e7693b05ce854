package app.task

import y3.LoadRequest

/** Owner of a page loader. */
interface TaskSource {
    val loader: Loader

    interface Loader {
        suspend fun s(request: LoadRequest): Any?
    }
}
