package ltd.icecold.orangeengine.api.event;

/**
 * 实体模型在客户端的状态: ADD 为此客户端绑定了模型, UPDATE 其配置已更改, REMOVE 其模型已被移除并隐藏
 */
public enum EntityStatus {
    /**
     * Sent by name in the status field of a bind message.
     */
    ADD, UPDATE, REMOVE
}
