// Stand-in for the chat SDK (co.weldania, vendored and not served): an entity stored under the id the server gives it.
package co.weldania.core.interfaces;

public interface CoreEntity {
    void setEntityID(String entityID);
}
