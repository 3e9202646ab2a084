/*
 * Base action that turns a JSON request value into tag changes and hands them to subclasses
 * through three abstract hooks. A string or list value becomes a plain tag set. A map value is
 * split into channel and named-user group maps plus a device tag list, and each is applied only
 * when non-empty. The returned result is always TagGroupResult.empty().
 */
package app.tags;

import com.urbanairship.UAirship;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.json.JsonList;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import cq.TagGroupAction;
import cq.TagGroupRequest;
import cq.TagGroupResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ss.StringUtils;

public abstract class TagGroupMutator extends TagGroupAction {

    @Override
    public boolean isEligible(TagGroupRequest actionRequest) {
        // Eligible only when the value is non-null and yields a string, list or map. Anything else
        // returns false.
        return (actionRequest.getValue().isNull()) ? false :
                (actionRequest.getValue().getString() != null) ? true :
                        (actionRequest.getValue().getList() != null) ? true :
                                (actionRequest.getValue().getMap() != null) ? true : false;
    }

    @Override
    public TagGroupResult perform(TagGroupRequest actionRequest) {
        // The three shape checks are independent ifs, so every branch that matches runs and may
        // call its hook.
        if (actionRequest.getValue().getString() != null) {
            Set<String> set = new HashSet<>();
            // Example: the value "vip" calls applyTags with the one-element set {vip}.
            set.add(String.valueOf(actionRequest.getValue().getString()));
            applyTags(set);
        }

        if (actionRequest.getValue().getList() != null) {
            Set<String> tags = new HashSet<>();
            for (JsonValue value : actionRequest.getValue().getList()) {
                // List entries whose m() is null are skipped. A list with only such entries still
                // calls applyTags, with an empty set.
                if (value.m() != null) {
                    tags.add(value.m());
                }
            }

            applyTags(tags);
        }

        if (actionRequest.getValue().getMap() != null) {
            /*
                Channel
             */
            Map<String, Set<String>> channelTagGroupMutations = new HashMap<>();

            // The channel entry's keys are treated as group names, and each value is iterated as
            // that group's tag list.
            JsonMap channelMutations = actionRequest.getValue().getMap().g("channel")
                    .B();

            for (Map.Entry<String, JsonValue> mutation : channelMutations.d().entrySet()) {
                String group = mutation.getKey();
                Set<String> tags = new HashSet<>();
                for (JsonValue jsonTag : mutation.getValue().A().c()) {
                    tags.add(jsonTag.m());
                }

                // Add all valid tags
                if (!StringUtils.isEmpty(group) && !tags.isEmpty()) {
                    // A group is kept only if its name is non-empty and it has at least one tag.
                    // For example, {"loyalty": []} is dropped.
                    channelTagGroupMutations.put(group, tags);
                }
            }

            // No channel group surviving means no call, so applyChannelTags never receives an
            // empty map.
            if (!channelTagGroupMutations.isEmpty()) {
                applyChannelTags(channelTagGroupMutations);
            }

            /*
                Named User
             */
            Map<String, Set<String>> namedUserTagGroupMutations = new HashMap<>();

            // Named-user groups follow the same parsing and filtering as channel groups, and the
            // result goes to applyNamedUserTags.
            JsonMap namedUserMutations = actionRequest.getValue().getMap().g("named_user")
                    .B();

            for (Map.Entry<String, JsonValue> mutation : namedUserMutations.d().entrySet()) {
                String group = mutation.getKey();
                Set<String> tags = new HashSet<>();
                for (JsonValue jsonTag : mutation.getValue().A().c()) {
                    tags.add(jsonTag.m());
                }

                // Add all valid tags
                if (!StringUtils.isEmpty(group) && !tags.isEmpty()) {
                    namedUserTagGroupMutations.put(group, tags);
                }
            }

            if (!namedUserTagGroupMutations.isEmpty()) {
                applyNamedUserTags(namedUserTagGroupMutations);
            }

            /*
                Device
             */
            JsonList tags = actionRequest.getValue().getMap().g("device")
                    .A();

            // Device tags reuse applyTags, the hook used for string and list values. Unlike the
            // plain-list path, the call is skipped when the set is empty.
            Set<String> deviceTags = new HashSet<>();
            for (JsonValue tag : tags) {
                if (tag.m() != null) {
                    deviceTags.add(tag.m());
                }
            }

            if (!deviceTags.isEmpty()) {
                applyTags(deviceTags);
            }
        }

        return TagGroupResult.empty();
    }

    public abstract void applyTags(Set<String> tags);

    public abstract void applyChannelTags(Map<String, Set<String>> tags);

    public abstract void applyNamedUserTags(Map<String, Set<String>> tags);

    public AirshipChannel getChannel() {
        return UAirship.M()
                .l();
    }

}
