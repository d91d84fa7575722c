/*
 * Pulls a report id and a token out of scanned QR text and bundles them with a URL built from that
 * text.
 */
package com.tortelin.trainer.domain.body;

public final class BodyCheckInbodyReportQrParser {

    private BodyCheckInbodyReportQrParser() {
    }

    public static ReportInfo parse(String qrResult) {
        try {
            // Keeps the text after the first "inbody/rpt/" and removes every question mark, so
            // "inbody/rpt/42?token=abc" becomes "42token=abc". If the marker is missing, the array
            // index throws and the method returns null.
            String rptIdAndToken = qrResult.split("inbody/rpt/")[1].replace("?", "");
            String[] arr = rptIdAndToken.split("token=");
            // The URL is the raw QR text with an empty traineeId parameter appended. A non-numeric
            // id or a missing "token=" also ends in null.
            return new ReportInfo(Long.parseLong(arr[0]), qrResult + "&traineeId=", arr[1]);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static final class ReportInfo {
        private final Long rptId;
        private final String url;
        private final String token;

        ReportInfo(Long rptId, String url, String token) {
            this.rptId = rptId;
            this.url = url;
            this.token = token;
        }

        public Long getRptId() {
            return rptId;
        }

        public String getToken() {
            return token;
        }

        public String getUrl() {
            return url;
        }
    }
}
