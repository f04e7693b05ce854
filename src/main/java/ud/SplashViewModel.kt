package ud

/** Poll count of SplashCheckJob (how many times it has asked the native side). */
class SplashViewModel {
    var count: Int = 0
}
