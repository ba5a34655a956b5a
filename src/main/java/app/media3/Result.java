/*
 * Two-case result type: Ok wraps a single value with value-based equality, and Empty is a shared
 * singleton. Both subclasses go through the marker constructor.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result<T> {

	public static final class Ok<T> extends Result<T> {
		public final T value;

		public Ok(T value) {
			super(null);
			this.value = value;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Ok)) {
				return false;
			}

			Ok other2 = (Ok) other;
			// areEqual compares null-safely, so two Ok instances holding equal values are equal
			// even when they are different objects.
			if (!Intrinsics.areEqual(this.value, other2.value)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.value.hashCode();
		}

		public String toString() {
			// The printed label is upper-case "OK", unlike the class name.
			StringBuilder c = new StringBuilder("OK(value=");
			c.append(this.value);
			c.append(')');
			return c.toString();
		}
	}

	public Result() {
	}

	public Result(DefaultConstructorMarker marker) {
	}

	public static final class Empty extends Result {
		public static final Empty INSTANCE = new Empty();

		public Empty() {
			super(null);
		}
	}
}
