package com.huawei.works.mail.utils;

/**
 * 解析 mailto 链接(已把 '?' 换为 '&' 的形式)：收件人、抄送、密送、主题与正文
 */
public final class MailtoUriParser {
    private String to = "";
    private String cc = "";
    private String bcc = "";
    private String subject = "";
    private String body = "";

    private MailtoUriParser() {
    }

    /**
     * @param uri 如 mailto:a@x.com&cc=b@x.com&subject=Hi
     */
    public static MailtoUriParser parse(String uri) {
        MailtoUriParser parser = new MailtoUriParser();
        String rest = uri.regionMatches(true, 0, "mailto:", 0, 7) ? uri.substring(7) : uri;
        String[] parts = rest.split("&");
        parser.to = parts[0];
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            String key = eq < 0 ? parts[i] : parts[i].substring(0, eq);
            String value = eq < 0 ? "" : parts[i].substring(eq + 1);
            if ("to".equalsIgnoreCase(key)) {
                parser.to = parser.to.isEmpty() ? value : parser.to + "," + value;
            } else if ("cc".equalsIgnoreCase(key)) {
                parser.cc = value;
            } else if ("bcc".equalsIgnoreCase(key)) {
                parser.bcc = value;
            } else if ("subject".equalsIgnoreCase(key)) {
                parser.subject = value;
            } else if ("body".equalsIgnoreCase(key)) {
                parser.body = value;
            }
        }
        return parser;
    }

    public String getTo() {
        return to;
    }

    public String getCc() {
        return cc;
    }

    public String getBcc() {
        return bcc;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }
}
