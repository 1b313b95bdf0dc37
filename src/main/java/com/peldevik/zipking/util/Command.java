package com.peldevik.zipking.util;

/**
 * p7zip command lines. An empty -p is always given, so 7z never waits for a password: an archive that
 * needs one (or gets a wrong one) ends with exit code 2.
 */
public class Command {

    public static String getExtractCmd(String archive, String outDir) {
        return "7z x " + quote(archive) + " -o" + quote(outDir) + " -aoa -y -p";
    }

    public static String getPasswordExtractCmd(String archive, String outDir, String password) {
        return "7z x " + quote(archive) + " -o" + quote(outDir) + " -aoa -y -p" + quote(password == null ? "" : password);
    }

    private static String quote(String text) {
        StringBuilder builder = new StringBuilder("\"");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\' || c == '$' || c == '`') {
                builder.append('\\');
            }
            builder.append(c);
        }
        return builder.append('"').toString();
    }
}
