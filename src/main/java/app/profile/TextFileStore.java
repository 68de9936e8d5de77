/*
 * Implements both the reader and the writer with java.io streams, using the platform default
 * charset in both directions.
 */
package app.profile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.inject.Inject;

/*
    Concrete implementation of file reading/writing tasks.*/
public class TextFileStore implements TextFileReader, TextFileWriter {

    @Inject
    public TextFileStore() {
    }

    @Override
    public String readFile(File file) throws IOException {
        if (!file.exists()) {
            // A missing file reads as no text instead of throwing FileNotFoundException.
            return "";
        }
        // try-with-resources closes the file stream, which the reader wrappers built on it use.
        try (InputStream is = new FileInputStream(file)) {
            InputStreamReader streamReader = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(streamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a file holding
                // "a\nb" comes back as "ab".
                sb.append(line);
            }
            return sb.toString();
        }
    }

    @Override
    public void writeFile(File faqFile, String faqData) throws IOException {
        // FileOutputStream creates the file or truncates an existing one, and closing the writer
        // flushes the text.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(faqFile))) {
            writer.write(faqData);
        }
    }
}
