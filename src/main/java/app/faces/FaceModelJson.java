package app.faces;

import internal.Intrinsics;

import functions.ConnectResponseCallback;

import lambda.Lambda;

import core.Pair;

public final class FaceModelJson extends Lambda implements ConnectResponseCallback {
    public static final FaceModelJson INSTANCE = new FaceModelJson();

    public FaceModelJson() {
        super(1);
    }

    @Override // functions.ConnectResponseCallback
    public Object invoke(Object obj) {
        Pair it = (Pair) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Builds the JSON by hand; both pair parts must be Numbers and are truncated to int, e.g.
        // (3, 7) gives {"face_id":3,"model":7}.
        return "{\"face_id\":" + ((Number) it.first).intValue() + ",\"model\":" + ((Number) it.second).intValue() + "}";
    }
}
