/*
 * Keeps an in-memory catalog of beauty categories and their feature items, reached through one
 * shared instance. getInstance creates that instance on first use. getCategory, getCategories and
 * findFeature each fill the shared categories list through loadCategories whenever it is empty, so
 * callers need no separate setup call. loadCategories creates one BeautyConfig per id in its own
 * id list and names it through a switch; for categories with features it asks buildFeatures for
 * items, which calls createFeature once per feature id and tags most items with a group label. The
 * two static id tables and their membership checks sit outside this loading path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The class declares no constructor, so the implicit public one exists; a catalog built with new
 * is independent of the one getInstance shares.
 */
public class BeautyCatalog {
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked first check of
     * getInstance also sees a fully constructed catalog.
     */
    public static volatile BeautyCatalog instance;
    /**
     * Shared, mutable list of loaded categories. An empty list is the signal for lazy loading, so
     * clearing it makes the next lookup rebuild it. getCategories hands out this same list, so a
     * caller that edits it changes the catalog for everyone.
     */
    public List<BeautyConfig> categories = new ArrayList<>();

    /**
     * Used only by isFeatureId as a membership table; the order of entries does not affect the
     * result.
     */
    public static final int[] featureIds = {7004, 5014, 5011, 5013, 5015, 5009, 5007, 5008};

    /**
     * Used only by isCategoryId. loadCategories declares a local array with the same name, so
     * these values do not decide which categories get built.
     */
    public static final int[] categoryIds = {2, 6, 3, 5, 4, 5005};

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists. The inner
     * check, made while holding the class lock, stops two threads that both saw null from each
     * creating a catalog.
     */
    public static BeautyCatalog getInstance() {
        if (instance == null) {
            synchronized (BeautyCatalog.class) {
                if (instance == null) {
                    instance = new BeautyCatalog();
                }
            }
        }
        return instance;
    }

    /**
     * Linear scan that returns true at the first equal entry. For example, 5011 returns true,
     * while 5012 returns false because it is not in the table.
     */
    public static boolean isFeatureId(int id) {
        for (int fid : featureIds) {
            if (id == fid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan over categoryIds: isCategoryId(6) is true, isCategoryId(1) is false.
     */
    public static boolean isCategoryId(int id) {
        for (int cid : categoryIds) {
            if (id == cid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the catalog on first use, then returns the first category whose id matches, or null
     * when none does. With the loaded ids 2, 5, 3 and 10, getCategory(6) returns null.
     */
    public BeautyConfig getCategory(int id) {
        // An empty list triggers the load. A load always adds four entries, so later calls skip
        // this branch until something clears the list.
        if (categories.size() == 0) {
            loadCategories();
        }
        for (BeautyConfig category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    /**
     * Returns the shared list itself rather than a copy, after making sure it has been loaded.
     */
    public List<BeautyConfig> getCategories() {
        if (categories.size() == 0) {
            loadCategories();
        }
        return categories;
    }

    /**
     * Searches only the given category's items. The lazy load beforehand does not change which
     * list is searched, so specifyCategory and its items list must be non-null. Returns the first
     * item with a matching id, or null. For example, 5005 in category 3 gives the item named 大眼,
     * while 6001 in category 2 gives null.
     */
    public BeautyItem findFeature(int featureId, BeautyConfig specifyCategory) {
        if (categories.size() == 0) {
            loadCategories();
        }
        for (BeautyItem feature : specifyCategory.items) {
            if (feature.id == featureId) {
                return feature;
            }
        }
        return null;
    }

    public void loadCategories() {
        // Clearing first keeps a repeated call from appending a second copy of every category.
        categories.clear();
        // This local array hides the static categoryIds inside this method. Its order, 2, 5, 3,
        // 10, is the order of categories in the resulting list.
        int[] categoryIds = {2, 5, 3, 10};
        for (int cid : categoryIds) {
            // Each pass creates a fresh BeautyConfig, and its id is then set from the loop value.
            BeautyConfig category = new BeautyConfig(0);
            category.id = cid;
            // Maps the id to a display name and, for categories that have features, builds their
            // items. Ids 8, 9 and 10 only get a name, so their items are left as the BeautyConfig
            // constructor set them.
            switch (cid) {
                case 2:
                    category.name = "美肤";
                    category.items = buildFeatures(cid);
                    break;
                case 8:
                    category.name = "设置";
                    break;
                case 9:
                    category.name = "VIP";
                    break;
                case 5:
                    category.name = "滤镜";
                    category.items = buildFeatures(cid);
                    break;
                case 3:
                    category.name = "精致五官";
                    category.items = buildFeatures(cid);
                    break;
                case 10:
                    category.name = "我的";
                    break;
                case 6:
                    category.name = "美体";
                    category.items = buildFeatures(cid);
                    break;
                case 4:
                    category.name = "美妆美发";
                    category.items = buildFeatures(cid);
                    break;
                case 1:
                    category.name = "一键美颜";
                    category.items = buildFeatures(cid);
                    break;
                case 7:
                    category.name = "搞怪";
                    category.items = buildFeatures(cid);
                    break;
            }
            // Added after the switch whether or not a case matched, so each id in the local array
            // yields exactly one entry.
            categories.add(category);
        }
    }

    /**
     * Builds one item and copies categoryId as given, without checking it against the feature id.
     * An id with no case keeps whatever name the BeautyItem constructor set. For example,
     * createFeature(5005, 3) gives id 5005, categoryId 3 and name 大眼, while 4001 or any id from
     * 8001 to 8043 gets no name here.
     */
    public final BeautyItem createFeature(int featureId, int categoryId) {
        BeautyItem feature = new BeautyItem(0);
        feature.id = featureId;
        feature.categoryId = categoryId;
        // Some names repeat across categories, such as 自然 for both 1001 and 6001, so the id, not
        // the name, tells items apart.
        switch (featureId) {
            // 一键美颜 category 1
            case 1001: feature.name = "自然"; break;
            case 1002: feature.name = "牛奶"; break;
            case 1003: feature.name = "纯欲"; break;
            case 1004: feature.name = "馥郁"; break;
            case 1005: feature.name = "原生"; break;
            case 1006: feature.name = "盐系"; break;
            case 1007: feature.name = "质感"; break;

            // 美肤 category 2
            case 2001: feature.name = "精细磨皮"; break;
            case 2002: feature.name = "美白"; break;
            case 2003: feature.name = "红润"; break;
            case 2004: feature.name = "亮眼"; break;
            case 2005: feature.name = "美牙"; break;
            case 2006: feature.name = "去黑眼圈"; break;
            case 2007: feature.name = "去法令纹"; break;
            case 2008: feature.name = "锐化"; break;

            // 精致五官 category 3
            // 脸型 5001 - 5004
            case 5001: feature.name = "瘦脸";break;
            case 5002: feature.name = "V脸";break;
            case 5003: feature.name = "窄脸";break;
            case 5004: feature.name = "小脸";break;

            // 眼睛 5005 - 5008
            case 5005: feature.name = "大眼";break;
            case 5006: feature.name = "眼角";break;
            case 5007: feature.name = "眼距";break;
            case 5008: feature.name = "倾斜";break;

            // 鼻子 5009 - 5010
            case 5009: feature.name = "长鼻";break;
            case 5010: feature.name = "瘦鼻";break;

            // 嘴巴 5011 - 5012
            case 5011: feature.name = "大小";break;
            case 5012: feature.name = "微笑嘴角";break;

            // 脸部 5013 - 5017
            case 5013: feature.name = "下巴";break;
            case 5014: feature.name = "额头";break;
            case 5015: feature.name = "人中";break;
            case 5016: feature.name = "下颚";break;
            case 5017: feature.name = "颧骨";break;

            // 美妆 category 4
            case 3001: feature.name = "桃花"; break;
            case 3002: feature.name = "西柚"; break;
            case 3003: feature.name = "清透"; break;
            case 3004: feature.name = "男友"; break;
            case 3005: feature.name = "减龄"; break;
            case 3006: feature.name = "暖冬"; break;
            case 3007: feature.name = "红枫"; break;
            case 3008: feature.name = "ROSE"; break;
            case 3009: feature.name = "少女"; break;
            case 3010: feature.name = "紫韵"; break;
            case 3011: feature.name = "厌世猫"; break;
            case 3012: feature.name = "人鱼"; break;
            case 3013: feature.name = "初秋"; break;
            case 3014: feature.name = "千纸鹤"; break;
            case 3015: feature.name = "超模"; break;
            case 3016: feature.name = "雏菊"; break;
            case 3017: feature.name = "港风"; break;
            case 3018: feature.name = "性感"; break;
            case 3019: feature.name = "甜美"; break;
            case 3020: feature.name = "邻家"; break;
            case 3021: feature.name = "欧美"; break;
            case 3022: feature.name = "妩媚"; break;

            // 滤镜 category 5
            case 6001: feature.name = "自然"; break;
            case 6002: feature.name = "少女"; break;
            case 6003: feature.name = "甜美"; break;
            case 6004: feature.name = "白亮"; break;
            case 6005: feature.name = "质感"; break;
            case 6006: feature.name = "暖阳"; break;
            case 6007: feature.name = "冷淡"; break;
            case 6008: feature.name = "欧美"; break;
            case 6009: feature.name = "胶片"; break;
            case 6010: feature.name = "清透"; break;
            case 6011: feature.name = "水嫩"; break;
            case 6012: feature.name = "ins风"; break;
            case 6013: feature.name = "奶油"; break;
            case 6014: feature.name = "白皙"; break;
            case 6015: feature.name = "素肌"; break;
            case 6016: feature.name = "轻氧"; break;
            case 6017: feature.name = "清新"; break;
            case 6018: feature.name = "森"; break;
            case 6019: feature.name = "雪梨"; break;
            case 6020: feature.name = "圣代"; break;
            case 6021: feature.name = "初夏"; break;
            case 6022: feature.name = "心动"; break;
            case 6023: feature.name = "清逸"; break;
            case 6024: feature.name = "樱花"; break;
            case 6025: feature.name = "蜜柑"; break;
            case 6026: feature.name = "微光"; break;
            case 6027: feature.name = "缪斯"; break;
            case 6028: feature.name = "俏皮"; break;
            case 6029: feature.name = "青春"; break;
            case 6030: feature.name = "浪漫"; break;
            case 6031: feature.name = "初恋"; break;
            case 6032: feature.name = "哑灰"; break;
            case 6033: feature.name = "白茶"; break;
            case 6034: feature.name = "岩井"; break;
            case 6035: feature.name = "戴紫"; break;
            case 6036: feature.name = "淡奶"; break;
            case 6037: feature.name = "奶杏"; break;
            case 6038: feature.name = "磨砂"; break;
            case 6039: feature.name = "夏日"; break;
            case 6040: feature.name = "蔷薇"; break;
            case 6041: feature.name = "蓝调"; break;
            case 6042: feature.name = "星月夜"; break;
            case 6043: feature.name = "融雪"; break;
            case 6044: feature.name = "心海"; break;
            case 6045: feature.name = "薄荷"; break;
            case 6046: feature.name = "个性"; break;
            case 6047: feature.name = "Cherry"; break;
            case 6048: feature.name = "地中海"; break;
            case 6049: feature.name = "佛罗伦萨"; break;
            case 6050: feature.name = "粉红豹"; break;
            case 6051: feature.name = "莫斯科"; break;
            case 6052: feature.name = "碳酸"; break;
            case 6053: feature.name = "黑白卷"; break;
            case 6054: feature.name = "LOST"; break;
            case 6055: feature.name = "1998"; break;

            // 美体 category 6
            case 7001: feature.name = "瘦身"; break;
            case 7002: feature.name = "长腿"; break;
            case 7003: feature.name = "细腰"; break;
            case 7004: feature.name = "美肩"; break;
            case 7005: feature.name = "美臀"; break;
            case 7006: feature.name = "小头"; break;
            case 7007: feature.name = "廋腿"; break;
        }
        // Returned without a group; buildFeatures sets group afterwards for the categories that
        // use groups.
        return feature;
    }

    /**
     * Each call returns a new list of newly created items, in the order the id arrays list them. A
     * categoryId with no case yields an empty list. Categories 1, 2 and 6 leave group unset, while
     * 3, 4, 5 and 7 label every item with the group of the array it came from.
     */
    public final List<BeautyItem> buildFeatures(int categoryId) {
        List<BeautyItem> features = new ArrayList<>();
        switch (categoryId) {
            case 1: // 一键美颜
                int[] oneClickBeautificationFeatureIds = {1001, 1002, 1003, 1004, 1005, 1006, 1007};
                for (int fid : oneClickBeautificationFeatureIds) {
                    features.add(createFeature(fid, categoryId));
                }
                break;
            case 2: // 美肤
                // Seven ids, so category 2 ends up with items 2001 through 2007.
                int[] foundationFeatureIds = {2001, 2002, 2003, 2004, 2005, 2006, 2007};
                for (int fid : foundationFeatureIds) {
                    features.add(createFeature(fid, categoryId));
                }
                break;
            case 3: // 精致五官
                // 脸型
                int[] faceShapeFeatureIds = {5001, 5002, 5003, 5004};
                for (int fid : faceShapeFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "脸型";
                    features.add(feature);
                }
                // 眼睛
                int[] eyesFeatureIds = {5005, 5006, 5007, 5008};
                for (int fid : eyesFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "眼睛";
                    features.add(feature);
                }
                // 鼻子
                int[] noseFeatureIds = {5009, 5010};
                for (int fid : noseFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "鼻子";
                    features.add(feature);
                }
                // 嘴巴
                int[] mouthFeatureIds = {5011, 5012};
                for (int fid : mouthFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "嘴巴";
                    features.add(feature);
                }
                // 面部
                int[] faceFeatureIds = {5013, 5014, 5015};
                for (int fid : faceFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "面部";
                    features.add(feature);
                }
                break;
            case 4: // 美妆美发
                // 美妆
                int[] makeupFeatureIds = {3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3012, 3013,
                        3014, 3015, 3016, 3017, 3018, 3019, 3020, 3021, 3022};
                for (int fid : makeupFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "美妆";
                    features.add(feature);
                }
                // 美发
                int[] hairdressFeatureIds = {4001, 4002, 4003, 4004, 4005, 4006, 4007, 4008, 4009, 4010, 4011, 4012, 4013};
                for (int fid : hairdressFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "美发";
                    features.add(feature);
                }
                break;
            case 5: // 滤镜
                // 爆款
                int[] fafouriteFeatureIds = {6001, 6002, 6003, 6004, 6005, 6006, 6007, 6008, 6009};
                for (int fid : fafouriteFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "爆款";
                    features.add(feature);
                }
                // 自然
                int[] naturalFeatureIds = {6010, 6011, 6012, 6013, 6014, 6015, 6016};
                for (int fid : naturalFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "自然";
                    features.add(feature);
                }
                // 少女-------6017, 6018, 6019,
                int[] girliseFeatureIds = {6017, 6018, 6019};
                for (int fid : girliseFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "少女";
                    features.add(feature);
                }
                // 甜美----------6020, 6021, 6022, 6023, 6024, 6025
                int[] cuteFeatureIds = {6020, 6021, 6022, 6023, 6024, 6025};
                for (int fid : cuteFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "甜美";
                    features.add(feature);
                }
                // 元气
                int[] wisdomFeatureIds = {6026, 6027, 6028, 6029, 6030, 6031};  // 元气
                for (int fid : wisdomFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "元气";
                    features.add(feature);
                }
                // 灰调
                int[] grayFeatureIds = {6032, 6033, 6034, 6035, 6036, 6037, 6038};
                for (int fid : grayFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "灰调";
                    features.add(feature);
                }
                // 暖阳
                int[] warmSunshineFeatureIds = {6039};
                for (int fid : warmSunshineFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "暖阳";
                    features.add(feature);
                }
                // 冷淡
                int[] filmFeatureIds = {6040, 6041, 6042, 6043, 6044, 6045};
                for (int fid : filmFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "冷淡";
                    features.add(feature);
                }
                // 欧美
                int[] europeanFeatureIds = {6046, 6047, 6048, 6049, 6050, 6051, 6052};
                for (int fid : europeanFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "欧美";
                    features.add(feature);
                }
                // 轻胶片
                int[] sanAndRFeatureIds = {6053, 6054, 6055};
                for (int fid : sanAndRFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "轻胶片";
                    features.add(feature);
                }
                break;
            case 6: // 美体
                // Body items get no group, like categories 1 and 2.
                int[] qiubeiFeatureIds = {7001, 7002, 7003, 7004, 7005, 7006, 7007};
                for (int fid : qiubeiFeatureIds) {
                    features.add(createFeature(fid, categoryId));
                }
                break;
            case 7: // 搞怪
                // 面具
                int[] mianjuFeatureIds = {8001, 8002, 8003, 8004, 8005, 8006, 8007, 8008, 8009, 8010, 8011, 8012, 8013,
                        8014, 8015, 8016 };
                for (int fid : mianjuFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "面具";
                    features.add(feature);
                }
                // 动漫滤镜
                int[] dongmanFeatureIds = {8017, 8018, 8019, 8020, 8021, 8022, 8023, 8024, 8025, 8026};
                for (int fid : dongmanFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "动漫滤镜";
                    features.add(feature);
                }
                // 无厘头
                int[] wuliFeatureIds = {8027, 8028, 8029, 8030, 8031, 8032, 8033, 8034, 8035, 8036, 8037, 8038, 8039, 8040, 8041, 8042, 8043 };
                for (int fid : wuliFeatureIds) {
                    BeautyItem feature = createFeature(fid, categoryId);
                    feature.group = "无厘头";
                    features.add(feature);
                }
                break;
        }
        // An unmatched categoryId reaches this point with the empty list created at the start.
        return features;
    }
}
