/*
 * Supplies a java.util.Random from a RandomStorage created with the provider; getRandom returns
 * the stored object cast to Random.
 */
package util.random;

import fa.Intrinsics;

import java.util.Random;

public final class RandomProvider extends RandomSource {
    public final RandomStorage storage;

    public RandomProvider() {
        this.storage = new RandomStorage();
    }

    @Override
    public Random getRandom() {
        Object obj = this.storage.get();
        Intrinsics.f(obj, "implStorage.get()");
        return (Random) obj;
    }
}
