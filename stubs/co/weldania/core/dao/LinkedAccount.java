// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table LINKED_ACCOUNT.
package co.weldania.core.dao;

public class LinkedAccount {
    public Long id;
    public String Token;
    public Integer type;
    public Long userId;

    public LinkedAccount() {
    }

    public LinkedAccount(Long id, String Token, Integer type, Long userId) {
        this.id = id;
        this.Token = Token;
        this.type = type;
        this.userId = userId;
    }
}
