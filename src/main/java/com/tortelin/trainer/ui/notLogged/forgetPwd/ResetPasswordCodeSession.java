/*
 * Tracks one code-verification step: it allows only one request in flight, tags each request with
 * an id, and keeps the verified phone, country code, ticket and expiry time.
 */
package com.tortelin.trainer.ui.notLogged.forgetPwd;

final class ResetPasswordCodeSession {
    private int requestId;
    private boolean requesting;
    private String phone;
    private String countryCode;
    private String ticket;
    private long expireTs;

    static boolean isValidCode(String code) {
        // matches must cover the whole string, so only exactly eight digits 0-9 pass: "12345678"
        // passes, "1234567" fails.
        return code != null && code.matches("[0-9]{8}");
    }

    static boolean isValidPassword(String password) {
        // Inclusive bounds counted in UTF-16 chars, so 6 and 20 both pass.
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    int beginRequest() {
        // Returns -1 while a request is already in flight; otherwise returns the new id.
        if (requesting) return -1;
        requesting = true;
        return ++requestId;
    }

    boolean finishRequest(int request) {
        if (!requesting || request != requestId) return false;
        requesting = false;
        return true;
    }

    boolean verify(String phone, String countryCode, String ticket, long expireTs, long now) {
        // A ticket of only spaces, or expireTs equal to now, also fails, and that failure wipes
        // any earlier verified state.
        if (phone == null || phone.isEmpty() || ticket == null || ticket.trim().isEmpty() || expireTs <= now) {
            clear();
            return false;
        }
        this.phone = phone;
        this.countryCode = countryCode;
        this.ticket = ticket;
        this.expireTs = expireTs;
        return true;
    }

    void clear() {
        // Bumping the id makes finishRequest reject any request begun before the clear.
        requestId++;
        requesting = false;
        phone = null;
        countryCode = null;
        ticket = null;
        expireTs = 0L;
    }

    boolean isVerified() {
        return ticket != null;
    }

    boolean isRequesting() {
        return requesting;
    }

    String getTicket() {
        return ticket;
    }

    String getPhone() {
        return phone;
    }

    String getCountryCode() {
        return countryCode;
    }

    long remainingMillis(long now) {
        // Clamped so an expired session reports 0 rather than a negative value.
        return Math.max(0L, expireTs - now);
    }
}
