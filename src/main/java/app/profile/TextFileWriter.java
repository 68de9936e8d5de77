package app.profile;

import java.io.File;
import java.io.IOException;

/*
    Writes text content to a file.*/
public interface TextFileWriter {

    /**
     * TextFileStore replaces any existing content of the file rather than appending to it.
     */
    void writeFile(File faqFile, String faqData) throws IOException;
}
