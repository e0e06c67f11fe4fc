// Stand-in for the ECS message protocol's base object (the maker's IM protocol library, not served): a message or a
// part of one that the codec stand-ins of com.huawei.ecs.mtk write and read field by field.
package com.huawei.ecs.mip.common;

import com.huawei.ecs.mtk.json.JsonCodecException;
import com.huawei.ecs.mtk.json.JsonDecoder;
import com.huawei.ecs.mtk.json.JsonEncoder;
import com.huawei.ecs.mtk.nbr.CodecException;
import com.huawei.ecs.mtk.nbr.NbrDecoder;
import com.huawei.ecs.mtk.nbr.NbrEncoder;
import com.huawei.ecs.mtk.util.Dumper;
import com.huawei.ecs.mtk.xml.XmlCodecException;
import com.huawei.ecs.mtk.xml.XmlDecoder;
import com.huawei.ecs.mtk.xml.XmlEncoder;

import java.io.Serializable;

public abstract class BaseObj implements Serializable {
    public abstract void decodeOne(XmlDecoder codec) throws XmlCodecException;

    public abstract void encodeOne(XmlEncoder codec);

    public abstract void decodeOne(NbrDecoder codec) throws CodecException;

    public abstract void encodeOne(NbrEncoder codec);

    public abstract void decodeOne(JsonDecoder codec) throws JsonCodecException;

    public abstract void encodeOne(JsonEncoder codec);

    public abstract void dumpOne(Dumper dumper);

    public abstract String getRootName();
}
