// Stand-in for P7ZipApi of the libp7zip library (com.hzy): runs a p7zip command line with the 7z program of p7zip-full.
package com.hzy.libp7zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class P7ZipApi {
    private static final int CANNOT_RUN = -1;

    /**
     * Starts the command's first word as a separate process on the host, discards its output and
     * returns its exit code. It returns -1 when the line cannot be split, or when the process
     * cannot be started or read. The library's executeCommand instead runs its bundled 7z code
     * in-process through JNI and needs no program on the path.
     */
    public static int executeCommand(String command) {
        List<String> arguments = splitCommandLine(command);
        if (arguments == null || arguments.isEmpty()) {
            return CANNOT_RUN;
        }
        Process process;
        try {
            ProcessBuilder builder = new ProcessBuilder(arguments);
            builder.redirectErrorStream(true);
            process = builder.start();
        } catch (IOException e) {
            return CANNOT_RUN;
        }
        try {
            process.getOutputStream().close();
            InputStream output = process.getInputStream();
            byte[] buffer = new byte[8192];
            while (output.read(buffer) != -1) {
            }
            return process.waitFor();
        } catch (IOException e) {
            process.destroy();
            return CANNOT_RUN;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return CANNOT_RUN;
        }
    }

    /**
     * Splits a command line into words as a POSIX shell does (without expansions): blanks separate words,
     * single quotes keep everything, double quotes keep everything but \ before $ ` " \ or a newline,
     * and an unquoted backslash keeps the next character. Returns null for an unterminated quote.
     */
    static List<String> splitCommandLine(String command) {
        if (command == null) {
            return null;
        }
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean inWord = false;
        int i = 0;
        int length = command.length();
        while (i < length) {
            char c = command.charAt(i);
            if (c == ' ' || c == '\t' || c == '\n') {
                if (inWord) {
                    words.add(word.toString());
                    word.setLength(0);
                    inWord = false;
                }
                i++;
            } else if (c == '\'') {
                int end = command.indexOf('\'', i + 1);
                if (end < 0) {
                    return null;
                }
                word.append(command, i + 1, end);
                inWord = true;
                i = end + 1;
            } else if (c == '"') {
                i++;
                while (i < length && command.charAt(i) != '"') {
                    char d = command.charAt(i);
                    if (d == '\\' && i + 1 < length && "$`\"\\\n".indexOf(command.charAt(i + 1)) >= 0) {
                        if (command.charAt(i + 1) != '\n') {
                            word.append(command.charAt(i + 1));
                        }
                        i += 2;
                    } else {
                        word.append(d);
                        i++;
                    }
                }
                if (i >= length) {
                    return null;
                }
                inWord = true;
                i++;
            } else if (c == '\\') {
                if (i + 1 < length) {
                    if (command.charAt(i + 1) != '\n') {
                        word.append(command.charAt(i + 1));
                        inWord = true;
                    }
                    i += 2;
                } else {
                    i++;
                }
            } else {
                word.append(c);
                inWord = true;
                i++;
            }
        }
        if (inWord) {
            words.add(word.toString());
        }
        return words;
    }
}
