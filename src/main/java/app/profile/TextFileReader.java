package app.profile;

import java.io.File;
import java.io.IOException;

/*
  Reads the text content of a file.*/
public interface TextFileReader {
    /**
     * TextFileStore returns an empty string when the file does not exist.
     */
    String readFile(File faqFile) throws IOException;
}
