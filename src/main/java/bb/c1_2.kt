package bb

/** Coroutine delay under the name the delayed helpers call it by. */
object c1_2 {
    suspend fun g(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
