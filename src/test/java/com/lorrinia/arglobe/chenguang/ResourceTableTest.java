/*
 * Compares two tables, each a map of nested class name to field name to value. One is read by
 * reflection from the R class compiled into the tests. The other is parsed with a regular
 * expression from target/gen/R.java. The test fails if that file is missing or if any class, field
 * or value differs.
 */
package com.lorrinia.arglobe.chenguang;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** The R that aapt generates from res/ equals the hand-kept R.java, class for class and value for value. */
public class ResourceTableTest {

    @Test
    public void aaptGeneratedTableEqualsHandKeptTable() throws Exception {
        Map<String, Map<String, Integer>> generated = new TreeMap<>();
        Map<String, Integer> current = null;
        // Group 1 matches a nested class header and starts a new map, and groups 2 and 3 match an
        // int field, which is filed under the most recent header.
        Matcher line = Pattern.compile("static final class (\\w+)|int (\\w+)=0x(\\p{XDigit}+);")
                .matcher(new String(Files.readAllBytes(Paths.get("target/gen/R.java"))));
        while (line.find()) {
            if (line.group(1) != null) {
                current = new TreeMap<>();
                generated.put(line.group(1), current);
            } else {
                // parseUnsignedInt accepts hex up to 0xffffffff, so an id like 0x80000000 becomes
                // a negative int instead of throwing, the same value the int field holds.
                current.put(line.group(2), Integer.parseUnsignedInt(line.group(3), 16));
            }
        }

        Map<String, Map<String, Integer>> handKept = new TreeMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Map<String, Integer> fields = new TreeMap<>();
            for (Field field : type.getDeclaredFields()) {
                fields.put(field.getName(), field.getInt(null));
            }
            handKept.put(type.getSimpleName(), fields);
        }

        assertEquals(handKept, generated);
    }
}
