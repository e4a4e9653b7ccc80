package dorvovia.app1111.view.Search.Data;

/**
 * A page the user has read: its type (for example "DBCompany"), its id and its name.
 */
public class ReadData {
    private String type;
    private String readId;
    private String positionCompany;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReadId() {
        return readId;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }

    public String getPositionCompany() {
        return positionCompany;
    }

    public void setPositionCompany(String positionCompany) {
        this.positionCompany = positionCompany;
    }
}
