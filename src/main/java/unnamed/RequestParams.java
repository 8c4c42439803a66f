/*
 * Mutable holder for the fields of one request. Each setter returns this, so values can be chained
 * in a single expression, such as new RequestParams().setName(n).setUrl(u).setCode(c). Unset
 * reference fields stay null and unset ints stay 0, except code.
 */
package unnamed;

public class RequestParams {

    private String name;

    private String url;

    /**
     * Starts at -1, so a code that was never set can be told apart from an explicit 0.
     */
    private int code = -1;

    private int count;

    private int index;

    private Object payload;

    private String tag;

    private int priority;

    private int level;


    public String getTag() {
        return tag;
    }

    public RequestParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public Object getPayload() {
        return payload;
    }

    public RequestParams setPayload(Object payload) {
        this.payload = payload;
        return this;
    }


    public String getName() {
        return name;
    }

    public RequestParams setName(String name) {
        this.name = name;
        return this;
    }


    public int getCode() {
        return code;
    }


    public RequestParams setCode(int code) {
        this.code = code;
        return this;
    }


    public String getUrl() {
        return url;
    }


    public RequestParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public int getCount() {
        return count;
    }


    /**
     * No range check is made here; any int, including a negative value, is stored as given.
     */
    public RequestParams setCount(int count) {
        this.count = count;
        return this;
    }


    public int getIndex() {
        return index;
    }

    public RequestParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public RequestParams setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Priority and level are stored without validation, so their meaning and allowed range rest
     * with the callers.
     */
    public RequestParams setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
