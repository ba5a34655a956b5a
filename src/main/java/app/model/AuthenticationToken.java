/*
 * Pairs a token string with its expiry value and gives both value-style equality, hashing and a
 * printable form. token is treated as non-null when hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationToken {
	public final String token;
	public final long expiredAt;

	public AuthenticationToken(String token, long expiredAt) {
		this.token = token;
		this.expiredAt = expiredAt;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AuthenticationToken)) {
			return false;
		}
		AuthenticationToken authenticationToken = (AuthenticationToken) obj;
		if (!Intrinsics.areEqual(this.token, authenticationToken.token)) {
			return false;
		}
		return this.expiredAt == authenticationToken.expiredAt;
	}

	@Override
	public int hashCode() {
		int iHashCode = this.token.hashCode();
		// Hash is token.hashCode() * 31 plus the hash of expiredAt, matching equals, which checks
		// both fields.
		return Long.hashCode(this.expiredAt) + (iHashCode * 31);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("AuthenticationToken(token=");
		sb.append(this.token);
		sb.append(", expiredAt=");
		sb.append(this.expiredAt);
		sb.append(')');
		return sb.toString();
	}
}
