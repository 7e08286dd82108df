/*
 * Creates member records for the member tests, drawing card and phone digits from one shared
 * counter so members made by different tests never clash.
 */
package com.calvalio.android.yunpu.member;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;

/** Members put in the stand-in's store for the member tests, each with a card number of its own. */
final class MemberData {
    /**
     * Used by both newCard and the phone numbers; incrementAndGet hands each call a new value, so
     * no card repeats within a run.
     */
    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    private MemberData() {
    }

    static String newCard() {
        return "88" + NEXT.incrementAndGet();
    }

    /**
     * An empty overdue value marks the member as never expiring (VIP_IsForver 1); the phone also
     * takes a counter value, so a phone search matches only this member.
     */
    static Map<String, Object> member(StubServer s, String name, double balance, String overdue) {
        return s.put("members", record("VCH_Card", newCard(), "VIP_Name", name, "VIP_CellPhone", "139" + NEXT.incrementAndGet() + "0000",
                "MA_AvailableBalance", balance, "MA_AvailableIntegral", 10, "VIP_Overdue", overdue,
                "VIP_IsForver", overdue.isEmpty() ? 1 : 0, "VIP_Label", "老客"));
    }

    /**
     * Goes through String.valueOf so integers, doubles and numeric strings from the store all
     * parse alike.
     */
    static double number(Object v) {
        return Double.parseDouble(String.valueOf(v));
    }
}
