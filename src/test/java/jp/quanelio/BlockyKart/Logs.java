/*
 * Collects the messages of Robolectric's shadow log for one tag, in logging order, so that tests
 * can compare whole call sequences.
 */
package jp.quanelio.BlockyKart;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** What the app, the engine and the stand-ins logged under one tag, in order. */
final class Logs {
    static List<String> of(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
