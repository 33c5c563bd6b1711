/*
 * Carries a type code plus an id and a uri string, all set together by the constructor and each
 * changeable afterwards.
 */
package cn.telveza.recruit.event;

public class OutOpenEvent {
    /**
     * The type constants are 0, 1 and 2, but the constructor stores any int, and nothing here ties
     * id or uri to a given type.
     */
    public static final int OUT_OPEN_CIRCLE_DETAIL = 0;
    public static final int OUT_OPEN_WEB_URL = 1;
    public static final int OUT_OPEN_PUSH = 2;
    private int type;
    private String id;
    private String uri;

    public OutOpenEvent(int type, String id, String uri) {
        this.type = type;
        this.id = id;
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
