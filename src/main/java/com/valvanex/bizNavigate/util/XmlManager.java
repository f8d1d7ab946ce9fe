/*
 * Builds, searches and serializes small DOM trees that keep each data value in a "Value" attribute
 * on a leaf element under a Package root. create parses XML text or makes an empty Package
 * document, and appendDomNode adds a leaf under the element found by appendNode's recursive name
 * search. rs2Document uses these to copy result-set rows into a RowSet of Row elements.
 * node2Vector reads such a tree back into string vectors, putting the Package-level values at the
 * front of each row. The searches and dom2String walk depth-first and act only on document and
 * element nodes.
 */
package com.valvanex.bizNavigate.util;

import java.io.ByteArrayInputStream;
import java.sql.ResultSet;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Title:XmlManager<p>
 * Description:XML管理<p>
 */

public class XmlManager {
    /**
     * Parses the string into a namespace-aware DOM and normalizes it. Any failure is printed to
     * standard error and returns null, so callers must check the result.
     */
    public Document create(String XmlString){
        Document xmlDom=null;
        try{
          DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
          factory.setNamespaceAware(true);
          // 禁止解析外部实体
          factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          // If the parser lacks one of these features, setFeature throws and create returns null.
          factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
          factory.setExpandEntityReferences(false);
          DocumentBuilder builder = factory.newDocumentBuilder();
          ByteArrayInputStream byteStream=
              new ByteArrayInputStream(XmlString.getBytes());
          xmlDom=builder.parse(byteStream);
          xmlDom.normalize();
          byteStream.close();
        }
        catch(Exception e)
        {
          System.err.println("String to Dom Error:"+e);
          xmlDom=null;
        }
        return xmlDom;
    }

    /**
     *
     * @return Document
     */
    public Document create()
    {
      // Package is the root name that appendDomNode uses for an empty father.
      String XmlString="<?xml version=\"1.0\" encoding=\"GB2312\"?><Package></Package>";
      Document xmlDom=create(XmlString);
      return xmlDom;
    }

    /**
     *
     * @param node Node
     * @param key String
     * @param appendNode Node
     * @return Node
     */
    public Node appendNode(Node node, String key, Node appendNode) {
        // A matching element receives appendNode and is not searched further. Any other element
        // passes the search to each of its children, and other node types are left alone.
        int type = node.getNodeType();
        Node nodeReturn = node;
        switch (type)
        {
            case Node.DOCUMENT_NODE: {
                nodeReturn = appendNode(((Document)node).getDocumentElement(),key,
                    appendNode);
                break;
            }
            case Node.ELEMENT_NODE: {
                if(key.equals(node.getNodeName())){
                  // appendChild moves a node that already has a parent, so with several matches
                  // the node ends under the last one visited in document order. rs2Document relies
                  // on this to fill the newest Row.
                  nodeReturn.appendChild(appendNode);
                }
                else{
                  NodeList children = node.getChildNodes();
                  if (children != null) {
                      int len = children.getLength();
                      for (int iLoop = 0; iLoop < len; iLoop++) {
                          // The return value is the result of the last child's call, not
                          // necessarily the element that received the node.
                          nodeReturn=appendNode(children.item(iLoop), key, appendNode);
                      }
                  }
                }
                break;
            }
            /**end Node.ELEMENT_NODE*/
        }
        return nodeReturn;
    }
    /**
     * Adds an element named key whose "Value" attribute holds value; e.g. (doc, "", "Name", "x")
     * adds <Name Value="x"/> under Package. A null argument throws NullPointerException.
     */
    public void appendDomNode(Document doc_Input, String father, String key, String value){
      father.trim();
      key.trim();
      value.trim();
      Element e_Temp=doc_Input.createElement(key);
      Attr a_Temp=doc_Input.createAttribute("Value");
      a_Temp.setNodeValue(value);
      e_Temp.setAttributeNode(a_Temp);
      // If no element is named father, nothing is appended.
      if(father.equals("")){
        appendNode(doc_Input, "Package", e_Temp);
      }
      else{
      appendNode(doc_Input, father, e_Temp);
      }
    }

    /**
     *
     * @param node Node
     * @param keyword String
     * @return String
     */
    public String findNodeValue(Node node,String keyword){
        // Yields the value of the first child of the first matching element. Leaves built by
        // appendDomNode keep their value in an attribute, so for them this is "".
        int type = node.getNodeType();
        String nodeValue="";
        switch (type)
        {
            case Node.DOCUMENT_NODE: {
                nodeValue = findNodeValue(((Document)node).getDocumentElement(),
                    keyword);
                break;
            }
            case Node.ELEMENT_NODE: {
                if(keyword.equals(node.getNodeName())){
                    NodeList children = node.getChildNodes();
                    if (children != null) {
                        if(children.getLength() == 0){
                            nodeValue = "";
                        }else{
                            nodeValue = children.item(0).getNodeValue();
                            if(nodeValue == null){
                                nodeValue = "";
                            }
                        }
                    }
                    else{
                        nodeValue = "";
                    }
                }
                else{
                    NodeList children = node.getChildNodes();
                    if (children != null) {
                        int len = children.getLength();
                        for (int i = 0; i < len; i++) {
                            nodeValue = findNodeValue(children.item(i),keyword);
                            // An empty value does not end the search, so a later match can supply
                            // the value.
                            if(nodeValue.compareTo("") != 0){
                                break;
                            }
                        }
                    }
                }
                break;
            }
            /**end Node.ELEMENT_NODE*/
        }
        return nodeValue;
    }

    /**
     * dom2String
     * @param node Node
     * @return String
     */
    public String dom2String(Node node){
      // Adds a GB2312 declaration for a document. Other node types add nothing, so text content is
      // dropped and element attributes are not written.
      int type = node.getNodeType();
      StringBuffer domstrbuff = new StringBuffer();
      switch (type)
      {
          case Node.DOCUMENT_NODE: {
              domstrbuff.append("<?xml version=\"1.0\" encoding=\"GB2312\"?>");
              domstrbuff.append(dom2String(((Document)node).getDocumentElement()));
              break;
          }
          case Node.ELEMENT_NODE: {
            NodeList children = node.getChildNodes();
            int len = children.getLength();
            if(len == 0){//叶子节点以第一个属性的值作为元素内容输出
                NamedNodeMap nnm_Temp=node.getAttributes();
                // A leaf must have at least one attribute; only the first one is written.
                Node n_Temp=nnm_Temp.item(0);
                domstrbuff.append("<").append(node.getNodeName()).append(">");
                domstrbuff.append(n_Temp.getNodeValue());
                domstrbuff.append("</").append(node.getNodeName()).append(">");
            }
            else{
                domstrbuff.append("<").append(node.getNodeName()).append(">");
                for(int i=0;i<len;i++){
                    domstrbuff.append(dom2String(children.item(i)));
                }
                domstrbuff.append("</").append(node.getNodeName()).append(">");
            }
              break;
          }
          /**end Node.ELEMENT_NODE*/
      }
      return domstrbuff.toString();
  }
    /**
     * With no RowSet, the result is one record of Package's leaf values. Otherwise each RowSet
     * child gives one record: Package's values first, then the row's own; e.g. Package A=1, B=2
     * with Rows X=3 and X=4 give [1,2,3] and [1,2,4].
     */
    public Vector node2Vector(Node n_Input){
        Vector v_Result=new Vector();
        Vector v_Temp;
        Node n_RowSet=findNode(n_Input,"RowSet");
        Node n_Result=findNode(n_Input,"Package");
        if(n_RowSet==null){
            Vector v_Record=new Vector();
            v_Record=leafNode2Vector(n_Result);
            v_Result.addElement(v_Record);
        }
        else{
            v_Temp=new Vector();
            // RowSet has children, so it is skipped here and only Package's own leaves are taken.
            v_Temp=leafNode2Vector(n_Result);
            NodeList nl_Node=n_RowSet.getChildNodes();
            int iLen=nl_Node.getLength();
            int jLen=v_Temp.size();
            Node n_Row;
            for(int i=0;i<iLen;i++){
                Vector v_Record=new Vector();
                n_Row=nl_Node.item(i);
                Vector v_Row=new Vector();
                v_Row=leafNode2Vector(n_Row);
                int kLen=v_Row.size();
                for(int j=0;j<jLen;j++){
                    v_Record.addElement(v_Temp.elementAt(j).toString());
                }
                for(int k=0;k<kLen;k++){
                    v_Record.addElement(v_Row.elementAt(k).toString());
                }
                v_Result.addElement(v_Record);
            }
        }
        return v_Result;
    }
    /**
     * Collects the first attribute value of each childless child in order. Such children must be
     * elements that have an attribute.
     */
    private Vector leafNode2Vector(Node n_Input){
        Vector v_Result=new Vector();
        NodeList nl_Node=n_Input.getChildNodes();
        Node n_Temp;
        int iLen=nl_Node.getLength();
        for(int i=0;i<iLen;i++){
                n_Temp=nl_Node.item(i);
                if(n_Temp.getChildNodes().getLength()==0){
                    NamedNodeMap nnm_Temp=n_Temp.getAttributes();
                    Node n_Record=nnm_Temp.item(0);
                v_Result.addElement(n_Record.getNodeValue());
                }
        }
        return v_Result;
    }

    /**
     *
     * @param node Node
     * @param keyword String
     * @return Node
     */
    public Node findNode(Node node, String keyword) {
        // Pre-order search returning the first element named keyword, the root included, or null
        // when none matches.
        int type = node.getNodeType();
        Node node_Return =null;
        switch (type)
        {
            case Node.DOCUMENT_NODE: {
                node_Return = findNode(((Document)node).getDocumentElement(),
                    keyword);
                break;
            }
            case Node.ELEMENT_NODE: {
                if(keyword.equals(node.getNodeName())){
                    node_Return=node;
                }
                else{
                    NodeList children = node.getChildNodes();
                    if (children != null) {
                        int len = children.getLength();
                        for (int i = 0; i < len; i++) {
                            node_Return=findNode(children.item(i), keyword);
                            if(node_Return!=null){
                                break;
                            }
                        }
                    }
                }
                break;
            }
            /**end Node.ELEMENT_NODE*/
        }
        return node_Return;
    }
    /**
     * Returns 1 when there are no rows, 0 once a row is copied, and -1 on any exception, leaving
     * rows already copied in doc.
     */
    public int rs2Document(Document doc,ResultSet rs,Vector v_RsFormat){
        int flag=1;
        try{
            while(rs.next()){
                if(flag==1){
                    // RowSet is created with the first row, so an empty result adds nothing.
                    appendDomNode(doc,"","RowSet","");
                    flag=0;
                }
                appendDomNode(doc,"RowSet","Row","");
                int iLen=v_RsFormat.size();
                for(int i=0;i<iLen;i++){
                    String sParaName=v_RsFormat.elementAt(i).toString();
                    String sParaValue=rs.getString(sParaName);
                    // The column leaf lands in the Row just added, because appendNode moves it to
                    // the last Row in document order.
                    appendDomNode(doc,"Row",sParaName,sParaValue);
                }
            }
        }catch(Exception e){
            flag=-1;
        }
        return flag;
    }
}
