/*
 * Turns a Pair of two numbers into a JSON object string with face_id and model fields. The shared
 * INSTANCE can be reused, since the function holds no state.
 */
package app.faces;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;

public final class FaceModelJson extends Lambda implements Function1 {
    public static final FaceModelJson INSTANCE = new FaceModelJson();

    public FaceModelJson() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Pair it = (Pair) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Both values go through intValue, so 3.7 becomes 3; the pair (3, 1) yields
        // {"face_id":3,"model":1}.
        return "{\"face_id\":" + ((Number) it.getFirst()).intValue() + ",\"model\":" + ((Number) it.getSecond()).intValue() + "}";
    }
}
