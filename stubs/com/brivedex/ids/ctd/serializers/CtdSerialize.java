/* Stand-in for the SDK enum com.brivedex.ids.ctd.serializers.CtdSerialize, written from this project's calls: JSON through jackson-databind. */
package com.brivedex.ids.ctd.serializers;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

public enum CtdSerialize {
    INSTANCE;

    private final ObjectMapper mapper = new ObjectMapper().enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING);

    public String toJson(Object o) throws JsonProcessingException {
        return mapper.writeValueAsString(o);
    }
}
