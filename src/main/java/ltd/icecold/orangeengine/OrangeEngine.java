/*
 * Registers the outgoing channel, builds the model manager, and subscribes it to join events. It
 * then exposes that manager to other code through a static getter.
 */
package ltd.icecold.orangeengine;

import ltd.icecold.orangeengine.api.model.ModelManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 插件主类: 注册发往客户端的通道, 加载模型文件, 并在玩家加入时向其发送模型
 */
public final class OrangeEngine extends JavaPlugin {

    public static final String CHANNEL = "orangeengine:main";

    private static SimpleModelManager modelManager;

    @Override
    public void onEnable() {
        // This runs before the listener is registered, so the channel exists before any join
        // message is sent on it.
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, CHANNEL);
        modelManager = new SimpleModelManager(this);
        Bukkit.getPluginManager().registerEvents(modelManager, this);
    }

    /**
     * 供其他插件使用的模型管理器
     */
    public static ModelManager getModelManager() {
        return modelManager;
    }

}
