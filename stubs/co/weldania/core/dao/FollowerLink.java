// Stand-in for the chat SDK (co.weldania, vendored and not served): entity of table FOLLOWER_LINK.
package co.weldania.core.dao;

public class FollowerLink {
    public Long id;
    public Integer type;
    public Long userId;
    public Long linkOwnerUserDaoId;

    public FollowerLink() {
    }

    public FollowerLink(Long id, Integer type, Long userId, Long linkOwnerUserDaoId) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.linkOwnerUserDaoId = linkOwnerUserDaoId;
    }
}
