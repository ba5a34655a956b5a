/*
 * Immutable triple of an effect, a render type and a result string, with Kotlin data-class style
 * helpers: a bitmask constructor that substitutes defaults, and a copy that keeps chosen fields
 * from an existing instance.
 */
package app.model;


import app.symevio.RenderType;


import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import ixvelio.app.remove.data.Effect;

public final class AnimeContext {

	public final Effect effect;
	public final RenderType renderType;
	public final String result;

	/**
	 * Mask 7 sets all three default bits, giving effect null, renderType null and result "1".
	 */
	public AnimeContext() {
		this(null, null, null, 7);
	}

	public AnimeContext(Effect effect, RenderType renderType, String result) {
		this.effect = effect;
		this.renderType = renderType;
		this.result = result;
	}


	/**
	 * Bit 1 forces effect to null, bit 2 forces renderType to null, and bit 4 replaces result with
	 * "1". result must end up non-null.
	 */
	public AnimeContext(Effect effect, RenderType renderType, String result, int mask) {
		result = (mask & 4) != 0 ? "1" : result;

		Intrinsics.checkNotNullParameter(result, "nResult");

		this.effect = (mask & 1) != 0 ? null : effect;
		this.renderType = (mask & 2) != 0 ? null : renderType;
		this.result = result;
	}

	public static AnimeContext copy(AnimeContext animeContext, Effect effect, RenderType renderType,
								String result, int mask) {
		// In copy a set bit means keep the source's value instead of the argument. Example:
		// copy(ctx, e, null, null, 6) gives effect e with ctx's renderType and result.
		if ((mask & 1) != 0) {
			effect = animeContext.effect;
		}
		if ((mask & 2) != 0) {
			renderType = animeContext.renderType;
		}
		if ((mask & 4) != 0) {
			result = animeContext.result;
		}

		Objects.requireNonNull(animeContext);
		Intrinsics.checkNotNullParameter(result, "nResult");

		return new AnimeContext(effect, renderType, result);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AnimeContext)) {
			return false;
		}
		AnimeContext animeContext = (AnimeContext) obj;
		if (!Intrinsics.areEqual(this.effect, animeContext.effect)) {
			return false;
		}
		// Render types are compared by reference, not through equals.
		if (this.renderType != animeContext.renderType) {
			return false;
		}
		if (!Intrinsics.areEqual(this.result, animeContext.result)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		Effect effect = this.effect;
		int iHashCode = (effect == null ? 0 : effect.hashCode()) * 31;
		RenderType renderType = this.renderType;
		return this.result.hashCode() + ((iHashCode + (renderType != null ? renderType.hashCode() : 0)) * 31);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("AnimeContext(effect=");
		sb.append(this.effect);
		sb.append(", renderType=");
		sb.append(this.renderType);
		sb.append(", nResult=");
		return sb.append(this.result).append(')').toString();
	}
}
