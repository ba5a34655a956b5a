/*
 * Formats task timings for logging and implements several small callback interfaces through three
 * shared stateless instances. logTiming writes one FINE-level line per task event to the task
 * runner's logger. formatDuration renders a nanosecond count as a rounded, right-aligned value in
 * µs, ms or s.
 */
package app.util2;

import android.os.Bundle;

import fa.Intrinsics;

import fb.cq0;
import fb.f40;
import fb.vy;

import java.util.Arrays;
import java.util.logging.Logger;

import org.json.JSONObject;

import vb.SuccessContinuation;
import vb.Task;
import vb.Tasks;

import w9.o;

public final class DurationLogger implements cq0, vy, SuccessContinuation {
    public static final DurationLogger FIRST_INSTANCE = new DurationLogger();
    public static final DurationLogger SECOND_INSTANCE = new DurationLogger();
    public static final DurationLogger THIRD_INSTANCE = new DurationLogger();

    public static final void logTiming(ci.Task task, ci.TaskQueue queue, String message) {
        ci.TaskRunner.Companion companion = ci.TaskRunner.Companion;
        Logger logger = ci.TaskRunner.logger;
        String queueName = queue.name;
        // The message is left-justified to 22 characters so that the task names after the colon
        // line up.
        String paddedMessage = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        Intrinsics.checkNotNullExpressionValue(paddedMessage, "java.lang.String.format(format, *args)");
        logger.fine(queueName + " " + paddedMessage + ": " + task.name);
    }

    public static final String formatDuration(long timeInNanos) {
        String text;
        // Each branch rounds half away from zero to the nearest unit: positive values add half a
        // unit before truncating division, negative ones subtract it. For example, 1,499,999 ns
        // gives 1 ms, 999,500 ns crosses into ms as 1 ms, and -1500 ns gives -2 µs.
        if (timeInNanos <= -999500000) {
            text = ((timeInNanos - 500000000) / 1000000000) + " s ";
        } else if (timeInNanos <= -999500) {
            text = ((timeInNanos - 500000) / 1000000) + " ms";
        } else if (timeInNanos <= 0) {
            text = ((timeInNanos - 500) / 1000) + " \u00b5s";
        } else if (timeInNanos < 999500) {
            text = ((timeInNanos + 500) / 1000) + " \u00b5s";
        } else if (timeInNanos < 999500000) {
            text = ((timeInNanos + 500000) / 1000000) + " ms";
        } else {
            text = ((timeInNanos + 500000000) / 1000000000) + " s ";
        }
        Object[] args = {text};
        // Padded to six characters and right-aligned, so 1 ms becomes two spaces then "1 ms"; the
        // seconds suffix carries a trailing space to match the two-letter units.
        return StringFormatter.formatArgs(args, 1, "%6s", "java.lang.String.format(format, *args)");
    }

    @Override // vb.SuccessContinuation
    public Task then(Object obj) {
        int loaded = sa.c_2.h;
        // A null object, or a Bundle without the google.messenger key, passes through unchanged; a
        // Bundle with that key yields a null result.
        if (obj == null || !((Bundle) obj).containsKey("google.messenger")) {
            return Tasks.forResult(obj);
        }
        return Tasks.forResult(null);
    }

    @Override // fb.vy
    public Object b(JSONObject jsonObject) {
        return new f40(jsonObject);
    }

    @Override // fb.cq0
    public void d(Object obj) {
        ((o.a_2) obj).c();
    }
}
