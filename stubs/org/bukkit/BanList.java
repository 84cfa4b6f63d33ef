// Stand-in for the Paper server's API (not served here).
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The server's bans of one type, by target. */
public class BanList {
    Map<String, Entry> bans = new HashMap<>();

    public enum Type { NAME }

    /** One ban: why, until when and by whom. */
    public record Entry(String reason, Date expiration, String source) { }

    public void addBan(String target, String reason, Date expires, String source) {
        bans.put(target, new Entry(reason, expires, source));
    }

    public Entry getBanEntry(String target) {
        return bans.get(target);
    }
}
