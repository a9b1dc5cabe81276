/*
 * Checks every resource ID in the generated R class against the table aapt produces from the
 * manifest and resources: it builds target/app.ap_, dumps that table, then looks for each field's
 * entry line.
 */
package com.wellalio.pregantmommy;

import static org.junit.Assert.*;

import org.junit.Test;

public class RTest {
    @Test
    public void idsNameTheirResources() throws Exception {
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", "target/app.ap_").inheritIO().start().waitFor());
        String dump = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_")
                .start().getInputStream().readAllBytes());
        for (var type : R.class.getClasses()) {
            // Styleable fields include int arrays, which getInt cannot read.
            if (type == R.styleable.class) continue;
            for (var field : type.getFields()) {
                // Style names hold dots that become underscores in field names, so Theme_App is
                // looked up as style/Theme.App.
                String entry = String.format("0x%08x com.wellalio.pregantmommy:%s/%s:", field.getInt(null),
                        type.getSimpleName(), type == R.style.class ? field.getName().replace('_', '.') : field.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }
}
