/*
 * Holds anime feature settings read from JSON through Gson's SerializedName keys, with value-style
 * equality over the three constructor fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AnimeConfig {
	@SerializedName("max_dimension")
	public final long maxDimension;
	@SerializedName("transform_quality")
	public final List<String> transformQuality;
	/**
	 * Boxed, so the flag can stay null rather than default to false.
	 */
	@SerializedName("enable_video")
	public final Boolean isVideoEnabled;
	/** Base address of the anime backend; null means the app's own base_endpoint. */
	@SerializedName("endpoint")
	public String endpoint;

	public AnimeConfig(long maxDimension, List<String> transformQuality, Boolean isVideoEnabled) {
		this.maxDimension = maxDimension;
		this.transformQuality = transformQuality;
		this.isVideoEnabled = isVideoEnabled;
	}

	/**
	 * Compares maxDimension, transformQuality and isVideoEnabled only. endpoint is left out, so
	 * configs that differ only in endpoint are equal and share a hash code.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AnimeConfig)) {
			return false;
		}
		AnimeConfig animeConfig = (AnimeConfig) obj;
		if (this.maxDimension != animeConfig.maxDimension) {
			return false;
		}
		if (!Intrinsics.areEqual(this.transformQuality, animeConfig.transformQuality)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.isVideoEnabled, animeConfig.isVideoEnabled)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier fold. transformQuality is hashed without a null check, so it is
		// treated as required, while a null isVideoEnabled contributes 0.
		int hashCode = Long.hashCode(this.maxDimension) * 31;
		int iHashCode = (this.transformQuality.hashCode() + hashCode) * 31;
		Boolean bool = this.isVideoEnabled;
		return iHashCode + (bool == null ? 0 : bool.hashCode());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("AnimeConfig(maxDimension=");
		sb.append(this.maxDimension);
		sb.append(", transformQuality=");
		sb.append(this.transformQuality);
		sb.append(", isVideoEnabled=");
		sb.append(this.isVideoEnabled);
		sb.append(')');
		return sb.toString();
	}
}
