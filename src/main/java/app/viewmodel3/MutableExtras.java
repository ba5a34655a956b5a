/*
 * Writable Extras whose constructors copy every entry of a starting Extras, either the empty
 * instance or a given one, into the inherited map. put then adds or replaces entries by key.
 */
package app.viewmodel3;

import intrinsics.Intrinsics;

public final class MutableExtras extends Extras {
	public MutableExtras() {
		Extras extrasVar = Extras.Empty.INSTANCE;
		Intrinsics.checkNotNullParameter(extrasVar, "initialExtras");
		this.map.putAll(extrasVar.map);
	}

	public MutableExtras(Extras initialExtras) {
		Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
		this.map.putAll(initialExtras.map);
	}

	public final <T> void put(Extras.Key<T> key, T value) {
		// An existing key is overwritten, so the last value put for a key wins.
		this.map.put(key, value);
	}
}
