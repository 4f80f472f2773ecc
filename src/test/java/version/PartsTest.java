/*
 * Runs under Robolectric so Android types such as Bundle and Log work in a plain JVM test. Version
 * is checked for its packed code, text form, equality, order and range. Checks is checked for its
 * null messages and stack trimming, and Helpers for each utility's result and failures. zzc is
 * driven as a fluent chain and read back through its a field. ConstraintWorkerRunnable is read
 * through the future of the worker it is given.
 */
package version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.search.zzc;
import com.google.common.util.concurrent.Futures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Random;

import app.helper.Helpers;
import app.work.constraint.ConstraintWorkerRunnable;
import version.runtime.internal.Checks;

/** The parts other code calls: Version, Checks, Helpers, zzc and ConstraintWorkerRunnable. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void versionPacksOrdersAndChecksItsRange() {
        // Each part fills one byte of the code, so 1 * 65536 + 3 * 256 + 72 = 66376, and ordering
        // by code means ordering by major, then minor, then patch.
        Version version = new Version(1, 3, 72);
        assertEquals(66376, version.code);
        assertEquals("1.3.72", version.toString());
        assertEquals(new Version(1, 3, 72), version);
        // hashCode is the packed code itself, so equal versions hash alike.
        assertEquals(version.code, version.hashCode());
        // A string with the same text is not equal to the version.
        assertNotEquals(version, "1.3.72");
        assertTrue(version.compareTo(new Version(1, 4, 0)) < 0);
        // 2.0.0 packs to 131072 and 1.255.255 to 131071, so the highest minor and patch still sort
        // below the next major.
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        // Each part must fit 0 to 255 to stay within its byte, so 256 and -1 are both rejected.
        assertThrows(IllegalArgumentException.class, () -> new Version(0, 256, 0));
        assertThrows(IllegalArgumentException.class, () -> new Version(0, 0, -1));
    }

    @Test
    public void checksNameTheNullAndTheCallingMethodAndTrimTheirFrames() {
        // A null value gives IllegalStateException, not NullPointerException, with the given name
        // in the message.
        IllegalStateException state = assertThrows(IllegalStateException.class, () -> Checks.checkNotNull(null, "ticket"));
        assertEquals("ticket must not be null", state.getMessage());
        // The top frame belongs to the caller, so Checks drops its own frames before the exception
        // reaches the test.
        assertFalse(state.getStackTrace()[0].getClassName().equals(Checks.class.getName()));
        Checks.checkNotNull("", "ticket");
        // A null argument for a non-null parameter gives IllegalArgumentException naming the
        // class, method and parameter, and the trace starts at the method that was called.
        IllegalArgumentException parameter = assertThrows(IllegalArgumentException.class, () -> Version.CURRENT.compareTo(null));
        assertEquals("Parameter specified as non-null is null: method version.Version.compareTo, parameter other", parameter.getMessage());
        assertEquals("compareTo", parameter.getStackTrace()[0].getMethodName());
        // An exception with no Checks frames comes back from stripStackTrace with its frame count
        // unchanged.
        Exception untouched = new Exception();
        int frames = untouched.getStackTrace().length;
        assertEquals(frames, Checks.stripStackTrace(untouched).getStackTrace().length);
    }

    @Test
    public void helpersFollowTheirComments() {
        // The second and third arguments are joined as text.
        assertEquals("id=7", Helpers.buildStringInt(16, "id=", 7));
        // A negative first argument throws NegativeArraySizeException.
        assertThrows(NegativeArraySizeException.class, () -> Helpers.buildStringInt(-1, "id=", 7));
        // 7 * 3 = 21, then 21 / 2 = 10 in integer division, plus 1 gives 11.
        assertEquals(11, Helpers.multiplyDivideAdd(7, 3, 2, 1));
        assertThrows(ArithmeticException.class, () -> Helpers.multiplyDivideAdd(7, 3, 0, 1));
        // appendTwo writes into the builder it is given and returns that builder's text, so the
        // caller's builder changes too.
        StringBuilder builder = new StringBuilder("a");
        assertEquals("abc", Helpers.appendTwo(builder, "b", "c"));
        assertEquals("abc", builder.toString());
        // The map returned accepts further entries.
        HashMap map = Helpers.singletonMap("k", "v");
        map.put("k2", "v2");
        assertEquals(2, map.size());
        assertThrows(IllegalArgumentException.class, () -> Helpers.randomBelow(1, 2, 3, 0, new Random()));
        assertThrows(NullPointerException.class, () -> Helpers.putEncodedEntry(null, new HashMap(), "key"));
        // The error returned carries no message, even though a text is passed.
        assertNull(Helpers.remoteErrorOf("lost", new Exception()).getMessage());
        // The first three arguments are logged with no separator, under the fourth as the tag, and
        // ShadowLog keeps the entry for reading back.
        Helpers.logConcatenated("one", "two", "three", "tag");
        assertEquals("onetwothree", ShadowLog.getLogsForTag("tag").get(0).msg);
    }

    /**
     * Local subtypes give the request distinct class names to key bundles by.
     */
    interface Adapter extends MediationAdapter {
    }

    interface Event extends CustomEvent {
    }

    @Test
    public void zzcCollectsExtrasAndTheQueryIntoItsRequestBuilder() {
        Bundle first = new Bundle(), second = new Bundle(), event = new Bundle();
        NetworkExtras extras = new NetworkExtras() {
        };
        // Both zzb calls key their bundle by the same class name, so the second bundle replaces
        // the first.
        zzc request = new zzc().zzb(Adapter.class, first).zzb(Adapter.class, second).zza(extras)
                .zzc(Event.class, event).zzd("tickets");
        assertSame(second, request.a.b.getBundle(Adapter.class.getName()));
        // Network extras are keyed by their runtime class, here the anonymous class.
        assertSame(extras, request.a.networkExtras.get(extras.getClass()));
        assertSame(event, request.a.customEventExtras.getBundle(Event.class.getName()));
        assertEquals("tickets", request.b);
    }

    @Test
    public void constraintWorkerRunnableRetriesOrHandsTheFutureOn() throws Exception {
        // One worker serves both runs, so its future must accept a second result; the
        // ConstraintTrackingWorker under stubs allows this.
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        // With constraints unmet, the runnable asks for a retry instead of passing the given
        // future on.
        worker.mAreConstraintsUnmet = true;
        new ConstraintWorkerRunnable(worker, Futures.immediateFuture("done")).run();
        assertEquals(ConstraintTrackingWorker.RETRY, worker.mFuture.get());
        // With constraints met, the given future is handed on, so the worker's future yields that
        // future's value.
        worker.mAreConstraintsUnmet = false;
        new ConstraintWorkerRunnable(worker, Futures.immediateFuture("done")).run();
        assertEquals("done", worker.mFuture.get());
    }
}
