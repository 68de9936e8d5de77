/*
 * Holds a stream id that Gson fills in through CybeliaStreamDeserializer, not by reflection on the
 * field.
 */
package app.cybelia;

import com.rallazo.api.cybelia.CybeliaStreamDeserializer;

@com.google.gson.annotations.JsonAdapter(CybeliaStreamDeserializer.class)
public class CybeliaStreamRef {

    private String streamId;

    /**
     * Holds only the stream id given here.
     */
    public CybeliaStreamRef(String streamId){
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
